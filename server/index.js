// The app's backend: a Parse server on this machine's PostgreSQL, mounted at /parse, that also
// serves the sample photos under /images. Started by ./start, which sets its settings.
const express = require('express');
const path = require('path');
const { ParseServer } = require('parse-server');

const port = process.env.PORT;

async function main() {
  const server = new ParseServer({
    databaseURI: 'postgres://dailyart:dailyart@localhost:5432/dailyart',
    appId: process.env.APP_ID,
    masterKey: process.env.MASTER_KEY,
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
