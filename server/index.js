// The app's backend: a Parse server on this machine's PostgreSQL, mounted at /parse, that also
// serves the sample artworks' photos under /images. Started by ./start.
const express = require('express');
const path = require('path');
const { ParseServer } = require('parse-server');

const port = process.env.PORT || 1337;

async function main() {
  const server = new ParseServer({
    databaseURI: process.env.DATABASE_URI || 'postgres://dailyart:dailyart@localhost:5432/dailyart',
    appId: process.env.APP_ID || 'dailyart',
    masterKey: process.env.MASTER_KEY || 'dailyart-master',
    serverURL: `http://localhost:${port}/parse`,
  });
  await server.start();

  const app = express();
  app.use('/parse', server.app);
  app.use('/images', express.static(path.join(__dirname, 'images')));
  app.listen(port, 'localhost', () => console.log(`parse-server on http://localhost:${port}/parse`));
}

main().catch((error) => {
  console.error(error);
  process.exit(1);
});
